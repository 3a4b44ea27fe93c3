// Stand-in for the club's API server: a small working replacement, with its state in memory,
// started from seed.json. Usage: node server.js PORT (listens on 127.0.0.1, one log line a request).
'use strict';
const http = require('http');
const crypto = require('crypto');
const seed = require('./seed.json');

const port = Number(process.argv[2] || 8080);
const started = new Date();
const jsonDate = (date) => date.toISOString().replace(/\.\d{3}Z$/, 'Z');
const typeById = (id) => seed.config.eventTypes.find((type) => type.id === id);

function dayAt(days, time) {
  const date = new Date(started);
  date.setDate(date.getDate() + days);
  const [hours, minutes] = time.split(':').map(Number);
  date.setHours(hours, minutes, 0, 0);
  return jsonDate(date);
}

const events = seed.events.map((event) => ({
  id: event.id, name: event.name, description: event.description, creationDate: jsonDate(started),
  beginDate: dayAt(event.days, event.begin), endDate: dayAt(event.days, event.end),
  type: typeById(event.type), location: seed.locations[event.location], state: {id: event.state},
  image: {id: event.image}, levels: event.levels.map((name) => ({name})), people: event.people,
  registrations: event.registrations, maxRegistrations: event.maxRegistrations, externalLink: event.externalLink,
}));
const accounts = new Map(seed.profiles.map((account) => [account.profile.email, {
  password: account.password, profile: account.profile, eventTypes: account.eventTypes.map(typeById), parameters: [],
}]));
const tokens = new Map();
const devices = new Map();

const isEmail = (text) => /^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(text || '');
const missing = (text) => text === undefined || text === null || String(text).trim() === '';

// The first error code of the profile checks, or null. The password is checked only on creation.
function profileError(body, creating) {
  if (missing(body.email)) return 'error.profile.without.email';
  if (!isEmail(body.email)) return 'error.profile.bad.email';
  if (creating && missing(body.password)) return 'error.profile.without.password';
  if (missing(body.firstName)) return 'error.profile.without.firstname';
  if (missing(body.lastName)) return 'error.profile.without.lastname';
  if (missing(body.level)) return 'error.profile.without.level';
  if (!missing(body.birthdayDate) && !(new Date(body.birthdayDate) < new Date())) return 'error.profile.bad.birthday.date';
  if (creating && accounts.has(body.email)) return 'error.profile.already.exists';
  return null;
}

function registrationError(event, body) {
  if (missing(body.email)) return 'error.register.without.email';
  if (!isEmail(body.email)) return 'error.register.bad.email';
  if (missing(body.firstName)) return 'error.register.without.firstname';
  if (missing(body.lastName)) return 'error.register.without.lastname';
  if (missing(body.phoneNumber)) return 'error.register.without.phonenumber';
  if (missing(body.level)) return 'error.register.without.level';
  if (event.registrations.some((registration) => registration.email === body.email)) return 'error.register.already.exists';
  if (event.maxRegistrations <= event.registrations.length) return 'error.unknown';
  return null;
}

function profileFields(body) {
  const {email, firstName, lastName, birthdayDate, phoneNumber, level} = body;
  return {email, firstName, lastName, birthdayDate: missing(birthdayDate) ? null : birthdayDate, phoneNumber, level};
}

// Each route answers [HTTP status, body]; account is the one of the Authorization token, if any.
const routes = {
  'GET /get-config': () => [200, seed.config],
  'GET /event/list': () => [200, events],
  'POST /event/register': (body) => {
    const event = events.find((candidate) => candidate.id === body.id);
    if (!event) return [404, {resultCode: 'error.unknown'}];
    const error = registrationError(event, body);
    if (error) return [200, {resultCode: error}];
    const {email, firstName, lastName, phoneNumber, level} = body;
    event.registrations.push({email, firstName, lastName, phoneNumber, level});
    return [200, {resultCode: 'OK'}];
  },
  'POST /event/cancel': (body, account) => {
    const event = events.find((candidate) => candidate.id === body.id);
    if (!event || !account || account.profile.email !== body.email
        || !account.eventTypes.some((type) => type.id === event.type.id)) return [403, {resultCode: 'error.unknown'}];
    event.state = {id: 3};
    return [200, {resultCode: 'OK'}];
  },
  'POST /profile/login': (body) => {
    const account = accounts.get(body.username);
    if (!account || account.password !== body.password) return [401, {resultCode: 'error.unknown'}];
    const token = crypto.randomBytes(16).toString('hex');
    tokens.set(token, body.username);
    return [200, {id_token: token}];
  },
  'POST /profile/logout': (body, account, token) => {
    tokens.delete(token);
    return [200, {resultCode: 'OK'}];
  },
  'GET /profile/info': (body, account) => account
    ? [200, {resultCode: 'OK', profile: account.profile, eventTypes: account.eventTypes, parameters: account.parameters}]
    : [200, {resultCode: 'error.unknown'}],
  'POST /profile/create': (body) => {
    const error = profileError(body, true);
    if (error) return [200, {resultCode: error}];
    accounts.set(body.email, {password: body.password, profile: profileFields(body), eventTypes: [], parameters: []});
    return [200, {resultCode: 'OK'}];
  },
  'POST /profile/update': (body, account) => {
    if (!account) return [401, {resultCode: 'error.unknown'}];
    const error = profileError({...body, email: account.profile.email}, false);
    if (error) return [200, {resultCode: error}];
    account.profile = profileFields({...body, email: account.profile.email});
    return [200, {resultCode: 'OK'}];
  },
  'POST /profile/change-password': (body, account, token, text) => {
    if (!account || missing(text)) return [401, {resultCode: 'error.unknown'}];
    account.password = text;
    return [200, {resultCode: 'OK'}];
  },
  'POST /profile/reset-password': (body) => {
    const account = accounts.get(body.email);
    if (!account || missing(body.password)) return [404, {resultCode: 'error.unknown'}];
    account.password = body.password;
    return [200, {resultCode: 'OK'}];
  },
  'POST /profile/change-parameters': (body, account) => {
    if (!account || !Array.isArray(body)) return [401, {resultCode: 'error.unknown'}];
    account.parameters = body.map(({code, value}) => ({code, value}));
    return [200, {resultCode: 'OK', parameters: account.parameters}];
  },
  'POST /update-device': (body) => {
    if (missing(body.deviceId)) return [400, {resultCode: 'error.unknown'}];
    devices.set(body.deviceId, body);
    return [200, {resultCode: 'OK'}];
  },
};

http.createServer((request, response) => {
  let text = '';
  request.setEncoding('utf8');
  request.on('data', (chunk) => { text += chunk; });
  request.on('end', () => {
    const path = request.url.split('?')[0];
    const route = routes[request.method + ' ' + path];
    let status = 404;
    let answer = {resultCode: 'error.unknown'};
    if (route) {
      let body;
      try {
        body = text ? JSON.parse(text) : {};
      } catch (error) {
        body = {}; // change-password sends the raw new password, read from text
      }
      const token = request.headers.authorization;
      [status, answer] = route(body, accounts.get(tokens.get(token)), token, text);
    }
    console.log(`${request.method} ${path} ${status}`);
    response.writeHead(status, {'Content-Type': 'application/json; charset=utf-8'});
    response.end(JSON.stringify(answer));
  });
}).listen(port, '127.0.0.1', () => console.log(`API stand-in listening on 127.0.0.1:${port}`));
